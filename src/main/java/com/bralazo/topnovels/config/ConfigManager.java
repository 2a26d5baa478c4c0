package com.bralazo.topnovels.config;

import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.updata.UpdateData;

/**
 * Keeps the last config from the server and the badge art per book status flag.
 */
public class ConfigManager {

    private static volatile ConfigManager instance;

    private UpdateData updateData;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public void setUpdateData(UpdateData updateData) {
        this.updateData = updateData;
    }

    public boolean isSearchEnabled() {
        return updateData != null && updateData.getIsSearch() == 1;
    }

    /**
     * 1 hot, 2 new, 3 finished; any other non-zero flag gets the plain badge.
     */
    public int getBookStatusIcon(int flag) {
        switch (flag) {
            case 1:
                return R.drawable.flag_hot;
            case 2:
                return R.drawable.flag_new;
            case 3:
                return R.drawable.flag_end;
            default:
                return R.drawable.flag_default;
        }
    }
}
