// Stand-in for the maker SDK's MultiTypeLoader (one ad slot format); loads as LuckLoader does.
package app.luck.loader.multitype;

import app.luck.loader.base.LuckLoader;

public class MultiTypeLoader extends LuckLoader {
}
