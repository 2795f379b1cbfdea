/*
 * Task that registers a result handler for a host fragment. execute builds a unique request key,
 * gets a ResultRegistry from the factory, and registers the key with the host, handler and config.
 * It then stores what register returns in the shared AtomicReference, so callers read that
 * reference after execute has run.
 */
package app.fragment;

import app.support.TaggedWrapper;
import app.purchase.ui.LoginCallback;
import contract.ResultContract;
import function.Mapper;
import result.ResultCallback;
import result.ResultRegistry;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentLauncher extends Task {

  public final BaseFragment host;

  public final Mapper factory;

  public final AtomicReference result; // NB: Set within task

  public final ResultContract handler;

  public final ResultCallback config;

  public FragmentLauncher(
          BaseFragment instance,
          TaggedWrapper factory,
          AtomicReference result,
          ResultContract handler,
          LoginCallback config) {
    this.host = instance;
    this.factory = factory;
    this.result = result;
    this.handler = handler;
    this.config = config;
  }


  @Override
  public void execute() {
    // The key combines the host's instanceId with a counter that getAndIncrement advances on each
    // call. For example, instanceId 5 and counter 2 give "fragment_5_rq#2", so repeated launches
    // from one host do not reuse a key.
    final var requestId = "fragment_" + host.instanceId + "_rq#" + host.nextRequestCode.getAndIncrement();
    // The factory is called with null, and its result must be a ResultRegistry or the cast fails.
    final var request = (ResultRegistry) factory.apply(null);
    final var response = request.register(requestId, host, handler, config);
    result.set(response);
  }
}
