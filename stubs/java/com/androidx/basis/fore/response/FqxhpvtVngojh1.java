// Stand-in for the maker SDK's response bean FqxhpvtVngojh1 (no member is read).
package com.androidx.basis.fore.response;

public class FqxhpvtVngojh1 {
}
