// Stand-in for the umeng share SDK (com.umeng.socialize is not served, and its sharing and social login
// work through the social apps, which are not here): one entry of the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    /** The label shown. */
    public String mShowWord;
    /** The key the entry was added under. */
    public String mKeyword;

    public SnsPlatform(String showWord, String keyword) {
        this.mShowWord = showWord;
        this.mKeyword = keyword;
    }
}
