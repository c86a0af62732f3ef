// Stand-in for an obfuscated serialization library's polymorphic element encoder.
package c6

interface i_2 : app.serialization.CompositeEncoder
