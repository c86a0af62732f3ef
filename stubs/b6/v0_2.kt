// Stand-in for an obfuscated serialization library's primitive-element descriptor.
package b6

open class v0_2 : z5.e
