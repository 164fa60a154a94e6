// Stand-in for the maker SDK's StandaloneLoader (one ad slot format); loads as LuckLoader does.
package app.luck.loader.standalone;

import app.luck.loader.base.LuckLoader;

public class StandaloneLoader extends LuckLoader {
}
