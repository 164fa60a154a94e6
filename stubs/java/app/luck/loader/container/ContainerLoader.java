// Stand-in for the maker SDK's ContainerLoader (one ad slot format); loads as LuckLoader does.
package app.luck.loader.container;

import app.luck.loader.base.LuckLoader;

public class ContainerLoader extends LuckLoader {
}
