/*
 * Forwards each Orange config update to the owning handler's reload with the namespace, ignoring
 * the result flag.
 */
package com.app.videos;

import com.taobao.orange.OrangeConfigListenerV1;

class RemoteConfigListener implements OrangeConfigListenerV1 {

    final ConfigHandler owner;

    RemoteConfigListener(ConfigHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onConfigUpdate(String namespace, boolean result) {
        owner.reload(namespace);
    }

}
