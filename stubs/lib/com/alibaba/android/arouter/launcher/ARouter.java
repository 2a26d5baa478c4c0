// Stand-in for the router library's ARouter: build(path) gives a Postcard for that path.
package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.facade.Postcard;

public final class ARouter {
    private static ARouter instance;

    public static synchronized ARouter getInstance() {
        if (instance == null) instance = new ARouter();
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }
}
