package com.cytaren.logistics.manager;

import android.app.Activity;
import android.content.Intent;

import com.cytaren.logistics.ui.activity.ReplenishmentMapActivity;
import com.cytaren.logistics.utils.SPUtils;
import com.cytaren.logistics.utils.UIUtils;

/**
 * Returns from the screens at a machine to the route map of the delivery; the screens opened
 * above the map close with it. The stop just worked on is saved under "Id" so that the map keeps it
 * first until it is shelved.
 */
public class GoToMapManager {

    public static void toMap(String distributionOrderId, String supplementOrderId, Activity activity) {
        SPUtils.saveString(UIUtils.getContext(), "Id", supplementOrderId);
        Intent intent = new Intent(activity, ReplenishmentMapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("distributionOrderId", distributionOrderId);
        activity.startActivity(intent);
    }
}
