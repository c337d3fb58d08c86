/*
 * Lets a bound client reach the CheckNewService instance directly through the final service field.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client3767383.CheckNewService;

/** What CheckNewService hands to a screen bound to it: the service itself. */
public class ServiceBinder extends Binder {
    public final CheckNewService service;

    public ServiceBinder(CheckNewService service) {
        this.service = service;
    }
}
