// Stand-in for the maker SDK's PlateWallMsg: the EventBus event its wallpaper part posts.
package com.androidx.wall;

public class PlateWallMsg {
    public int code;

    public PlateWallMsg(int code) {
        this.code = code;
    }
}
