package com.zenbeno.hengran.utils.luban;

import java.io.File;

/**
 * Listener.
 */
public interface OnCompressListener {

  /**
   * Fired when a compression fails to complete, override to handle in your own code
   */
  void onError(Throwable e);

  /** Fired when the compression is started, override to handle in your own code */
  void onStart();

  /**
   * Fired when a compression returns successfully, override to handle in your own code
   */
  void onSuccess(File file);
}
