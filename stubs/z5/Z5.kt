// Stand-ins for an obfuscated serialization library's descriptors: a descriptor and an enum descriptor.
package z5

interface e

interface f_2
