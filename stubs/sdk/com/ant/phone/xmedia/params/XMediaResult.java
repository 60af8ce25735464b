// Stand-in for the xMedia SDK: base of one detector result.
package com.ant.phone.xmedia.params;

public class XMediaResult {
}
