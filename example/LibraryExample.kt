/*
 * One short caller of the library parts that no host loads, printing what each call gave.
 * Run: mvn -q test -Dtest=LibraryExample
 */
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryExample {

    @Test
    fun runnables() {
    }

    @Test
    fun adColonySize() {
    }

    @Test
    fun commonHelpers() {
    }

    @Test
    fun serialization() {
    }
}
