// Stand-in for an obfuscated serialization library's tree member.
package o3

import stubs.StubCalls.rec

class b { fun A0(collection: Collection<*>) = rec("b.A0", this, collection) }
