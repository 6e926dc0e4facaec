/*
 * Wraps the body of FindFragment.openLocVideo as an AspectJ around-closure: run unpacks the
 * fragment and join point from the state array and calls openLocVideoBody.
 */
package com.brilafen.student.ugc.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindFragment$OpenLocVideoClosure extends AroundClosure {
  public FindFragment$OpenLocVideoClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = ((Object[]) this.state);
    FindFragment.openLocVideoBody((FindFragment) state[0], (JoinPoint) state[1]);
    return null;
  }
}
