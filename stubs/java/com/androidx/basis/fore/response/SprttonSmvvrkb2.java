// Stand-in for the maker SDK's response bean SprttonSmvvrkb2 (no member is read).
package com.androidx.basis.fore.response;

public class SprttonSmvvrkb2 {
}
