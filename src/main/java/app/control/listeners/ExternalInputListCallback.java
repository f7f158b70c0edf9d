/*
 * Receives the list of external inputs from a Connect SDK query, stores it in the shared
 * InputFeatureFlags.externalInputs field, then passes it to the consumer. On error the consumer
 * receives Kotlin's Unit instead of a list, so it must handle either value.
 */
package app.control.listeners;

import com.connectsdk.core.ExternalInputInfo;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

import kotlin.jvm.functions.Function1;

import inputs.InputListConsumer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ExternalInputListCallback implements ExternalInputControl.ExternalInputListListener {
  public final Function1 callback;

  @Override
  public void onSuccess(final Object object) {
    final List<ExternalInputInfo> list = (List<ExternalInputInfo>) object;
    Intrinsics.checkNotNullParameter(list, "list");
    // The field is set before the callback runs, so the consumer can already read the new list
    // from it.
    InputFeatureFlags.externalInputs = (List) list;
    this.callback.invoke(list);
  }

  @Override
  public void onError(final ServiceCommandError error) {
    final Unit unit = Unit.INSTANCE;
    this.callback.invoke(unit);
  }

  public ExternalInputListCallback(final InputListConsumer callback) {
    this.callback = callback;
  }
}
