// Stand-in for an obfuscated Umeng-internal class that QueryBySqlUtil names only as a type argument.
package com.umeng.message.proguard;

public class T {
}
