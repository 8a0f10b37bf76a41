package com.teltavel.rsmc

// puts an underscore before each capital letter
internal object ExtensionsCamelToSnakeClosure : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence = "_" + match.value
}
