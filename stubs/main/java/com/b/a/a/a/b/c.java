// Stand-in for the image loader's disk cache file-name generator (com.b.a.a.a.b.c): hands on to
// Universal Image Loader's Md5FileNameGenerator.
package com.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c {
    public final FileNameGenerator generator = new Md5FileNameGenerator();
}
