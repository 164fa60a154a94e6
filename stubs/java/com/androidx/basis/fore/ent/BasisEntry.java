// Stand-in for the maker SDK's BasisEntry: one ad position from the remote config.
package com.androidx.basis.fore.ent;

public class BasisEntry {
    private final String positionId, positionName, luckId;
    private final int luckTypeId;

    public BasisEntry(String positionId, String positionName, String luckId, int luckTypeId) {
        this.positionId = positionId;
        this.positionName = positionName;
        this.luckId = luckId;
        this.luckTypeId = luckTypeId;
    }

    public String getLuckId() {
        return luckId;
    }

    public int getLuckTypeId() {
        return luckTypeId;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getPositionId() {
        return positionId;
    }
}
