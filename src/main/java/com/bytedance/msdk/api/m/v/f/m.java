/*
 * Empty subclass of com.bytedance.msdk.api.m.v.j.d that adds no members and behaves exactly as its
 * parent.
 */
package com.bytedance.msdk.api.m.v.f;

public class m extends com.bytedance.msdk.api.m.v.j.d {

}
