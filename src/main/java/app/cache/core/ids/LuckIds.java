/*
 * Resolves a fixed set of luck ids once, when the class is first loaded. Each constant comes from
 * decrypting a BasisTask key, looking up the matching BasisEntry by that pid and reading its luck
 * id. A lookup that returns null leaves the constant as an empty string, so readers get a String
 * either way rather than null. The ids are final and are not refreshed after loading.
 */
package app.cache.core.ids;

import com.androidx.basis.BasisTask;
import com.androidx.basis.fore.ent.BasisEntry;

public class LuckIds {
    public static final String luckIdZero;
    public static final String luckIdOne;
    public static final String luckIdTwo;
    public static final String luckIdFour;
    public static final String luckIdThree;
    public static final String luckIdEleven;
    public static final String luckIdTwelve;
    public static final String luckIdThirteen;

    static {

        // This runs during class initialization, so the BasisTask lookup must already be able to
        // answer on the first access to any field here.
        BasisEntry entryZero = BasisTask.getBasisEntryByPID(BasisTask.decryption(BasisTask.BASIS_ZERO));
        luckIdZero = entryZero != null ? entryZero.getLuckId() : "";
        BasisEntry entryOne = BasisTask.getBasisEntryByPID(BasisTask.decryption(BasisTask.BASIS_ONE));
        luckIdOne = entryOne != null ? entryOne.getLuckId() : "";
        BasisEntry entryTwo = BasisTask.getBasisEntryByPID(BasisTask.decryption(BasisTask.BASIS_TWO));
        luckIdTwo = entryTwo != null ? entryTwo.getLuckId() : "";
        BasisEntry entryFour = BasisTask.getBasisEntryByPID(BasisTask.decryption(BasisTask.BASIS_FOUR));
        luckIdFour = entryFour != null ? entryFour.getLuckId() : "";
        BasisEntry entryThree = BasisTask.getBasisEntryByPID(BasisTask.decryption(BasisTask.BASIS_THREE));
        luckIdThree = entryThree != null ? entryThree.getLuckId() : "";
        BasisEntry entryEleven = BasisTask.getBasisEntryByPID(BasisTask.decryption(BasisTask.BASIS_ELEVEN));
        luckIdEleven = entryEleven != null ? entryEleven.getLuckId() : "";
        BasisEntry entryTwelve = BasisTask.getBasisEntryByPID(BasisTask.decryption(BasisTask.BASIS_TWELVE));
        luckIdTwelve = entryTwelve != null ? entryTwelve.getLuckId() : "";
        BasisEntry entryThirteen = BasisTask.getBasisEntryByPID(BasisTask.decryption(BasisTask.BASIS_THIRTEEN));
        luckIdThirteen = entryThirteen != null ? entryThirteen.getLuckId() : "";

        BasisEntry entryFourteen = BasisTask.getBasisEntryByPID(BasisTask.decryption(BasisTask.BASIS_FOURTEEN));

        if (entryFourteen != null) {
            entryFourteen.getLuckId();
        }
    }
}
