/*
 * Empty public class with no fields, methods or constructors.
 */
package com.weltanix.pos;

public class DataBindingTriggerClass {
}
