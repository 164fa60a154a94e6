// Stand-in for the maker SDK's response wrapper IkekhvrNnxvvus (no member is read).
package com.androidx.basis.fore.response;

public class IkekhvrNnxvvus<T> {
}
