// Stand-ins for an obfuscated serialization library's deserializer, serializer and list serializer.
package y5

interface a_2<T>

interface h<T>

interface b<T>
