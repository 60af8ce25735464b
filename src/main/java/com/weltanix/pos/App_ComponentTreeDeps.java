/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.weltanix.pos;

public final class App_ComponentTreeDeps {
}
