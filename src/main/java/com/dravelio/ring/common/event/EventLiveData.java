package com.dravelio.ring.common.event;

import com.kunminx.architecture.ui.callback.UnPeekLiveData;

/**
 * One event stream of the app's event bus: an observer gets what is posted after it subscribes,
 * not a value posted before (UnPeekLiveData's rule), so an event is not delivered again when a
 * screen comes back.
 */
public class EventLiveData<T> extends UnPeekLiveData<T> {
}
