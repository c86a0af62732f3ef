// Stand-in for an obfuscated serialization library's class reference.
package f3

interface d<T>
