// Stand-in for the maker SDK's SharedLoader (one ad slot format); loads as LuckLoader does.
package app.luck.loader.shared;

import app.luck.loader.base.LuckLoader;

public class SharedLoader extends LuckLoader {
}
