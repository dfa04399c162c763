package research.ch.cern.unicos.plugins.olproc.common.utils;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;

/**
 * An operation on three arguments that may fail.
 */
@FunctionalInterface
public interface TriConsumer<A, B, C> {
  /**
   * Unlike the java.util.function consumers, call may throw the checked editor exception.
   */
  void call(A a, B b, C c) throws GenericOlprocException;
}
