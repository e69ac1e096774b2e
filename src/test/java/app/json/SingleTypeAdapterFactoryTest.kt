/*
 * Checks SingleTypeAdapterFactory registered for Shape with one adapter. That adapter reads and
 * writes every subtype. When a field is declared as Square but the adapter yields a Circle,
 * reading fails with a JsonSyntaxException that names both classes and gives the JSON path.
 */
package app.json

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SingleTypeAdapterFactoryTest {

    open class Shape
    class Circle : Shape()
    class Square : Shape()
    /**
     * The field is declared as Square, not Shape, so the factory has to check the adapter's result
     * against the field's type.
     */
    class Drawing(val shape: Square?)

    /** Reads "circle" or "square" into the matching shape. */
    private val shapes = object : TypeAdapter<Shape>() {
        override fun read(reader: JsonReader): Shape = if (reader.nextString() == "circle") Circle() else Square()
        override fun write(writer: JsonWriter, value: Shape) {
            writer.value(if (value is Circle) "circle" else "square")
        }
    }

    @Test
    fun oneAdapterServesEverySubtypeAndASiblingIsRejectedWithItsPath() {
        val gson = GsonBuilder().registerTypeAdapterFactory(SingleTypeAdapterFactory(Shape::class.java, shapes)).create()
        assertEquals(Square::class.java, gson.fromJson("""{"shape":"square"}""", Drawing::class.java).shape!!.javaClass)
        // Writing through the base type produces the bare string, with no wrapping object.
        assertEquals("\"circle\"", gson.toJson(Circle(), Shape::class.java))
        val error = assertThrows(JsonSyntaxException::class.java) { gson.fromJson("""{"shape":"circle"}""", Drawing::class.java) }
        assertEquals("Expected a ${Square::class.java.name} but was ${Circle::class.java.name}; at path $.shape", error.message)
    }
}
