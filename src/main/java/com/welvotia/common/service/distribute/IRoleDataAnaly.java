/*
 * Role reports a channel receives: general game data, role creation and level changes, each with
 * the current activity.
 */
package com.welvotia.common.service.distribute;

import android.app.Activity;

import com.welvotia.common.model.JHRoleData;

public interface IRoleDataAnaly {
    void submitGameData(Activity context, JHRoleData apiInfo);

    void roleCreate(Activity context, JHRoleData apiInfo);

    void roleLevelUpdate(Activity context, JHRoleData apiInfo);
}
