// Stand-in for the maker SDK's response bean WozzdejLcasggzXcxvcwj (no member is read).
package com.androidx.basis.fore.response;

public class WozzdejLcasggzXcxvcwj {
}
