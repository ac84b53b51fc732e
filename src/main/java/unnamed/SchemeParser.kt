/*
 * Cursor-based reader over a scheme string, with one shared position that every read depends on.
 * peekChar reads the current character and treats past-the-end as NUL. peekKind classifies that
 * character, and expect or the parse methods consume input. Malformed input goes to
 * schemeParseError.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.inference.schemeParseError

class SchemeParser(val input: String) {
    var position: Int = 0

    fun expectChar(char: Char) {
        if (position >= input.length || input[position] != char) {
            schemeParseError()
        }
        position++
    }

    fun expect(kind: TokenKind) {
        // Expecting Invalid consumes nothing and never fails.
        if (kind == TokenKind.Invalid) return
        if (peekKind() != kind) {
            schemeParseError()
        }
        when (peekKind()) {
            TokenKind.Open -> expectChar('[')
            TokenKind.Close -> expectChar(']')
            TokenKind.ResultPrefix -> expectChar(':')
            TokenKind.AnyParameters -> expectChar('*')
            TokenKind.Token -> parseToken()
            TokenKind.Number -> parseNumber()
            TokenKind.End -> if (peekKind() != TokenKind.End) schemeParseError()
            else -> schemeParseError()
        }
    }

    fun peekKind(): TokenKind {
        val char = peekChar()
        return when {
            char == '[' -> TokenKind.Open
            char == ']' -> TokenKind.Close
            char == ':' -> TokenKind.ResultPrefix
            char == '*' -> TokenKind.AnyParameters
            char == '"' -> TokenKind.Token
            char.isLetter() -> TokenKind.Token
            char == '_' -> TokenKind.Number
            char.isDigit() -> TokenKind.Number
            // Also reached past the end of input, where peekChar returns NUL.
            char == '\u0000' -> TokenKind.End
            else -> TokenKind.Invalid
        }
    }

    fun parseNumber(): Int {
        if (peekChar() == '_') {
            position++
            // An underscore stands for the number -1.
            return -1
        }
        val begin = position
        while (peekChar().isDigit()) {
            position++
        }
        return try {
            // Only digits are read, so "42]" yields 42 and leaves position on ']'.
            parseUnsignedInt(input, begin, position)
        } catch (e: NumberFormatException) {
            schemeParseError()
        }
    }

    fun parseToken(): String {
        var begin = position
        if (peekChar() != '"') {
            // Without a leading quote, the token runs over letters and dots.
            while (peekChar() == '.' || peekChar().isLetter()) {
                position++
            }
            return input.substring(begin, position)
        }

        // If it starts with a quote, continue until you see a matching quote.
        var out = ""
        // Skip the opening quote. begin marks the start of the pending unescaped run.
        begin = position + 1
        position = begin
        while (peekChar() != '"' && peekChar() != '\u0000') {
            // On a backslash, the text before it is flushed to out, and the escaped character
            // starts the next run. A backslash before a quote keeps the quote, and a doubled
            // backslash keeps one; any other escape is an error.
            if (peekChar() == '\\') {
                out += input.subSequence(begin, position)
                begin = position + 1
                position = begin
                if (peekChar() != '"' && peekChar() != '\\') {
                    schemeParseError()
                }
            }
            position++
        }
        // An unterminated string stops at the end of input. Position still moves one past where
        // the closing quote would be.
        val end = position
        position++
        return out + input.subSequence(begin, end)
    }

    fun peekChar(): Char = if (position < input.length) input[position] else '\u0000'
}
