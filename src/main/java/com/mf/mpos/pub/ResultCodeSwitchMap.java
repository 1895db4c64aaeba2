/*
 * Package-private class with no fields, methods or constructors declared.
 */
package com.mf.mpos.pub;

class ResultCodeSwitchMap {
}
