package unnamed

/** String joins in the form the compiled string templates call them. */
object StringConcat {
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    @JvmStatic
    fun concatWithStringAndInt(first: String?, separator: String?, number: Int): String = first + separator + number
}
