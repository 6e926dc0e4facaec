package com.brilafen.student.ugc.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original applyPermission body once the permission aspect proceeds; state holds the activity and the join point.
public class ApplyPermissionClosure extends AroundClosure {
    public ApplyPermissionClosure(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) { 
      // Index 0 must be the activity and index 1 the join point.
      Object[] state = this.state;
      UploadVideoActivity.applyPermissionBody((UploadVideoActivity)state[0], (JoinPoint) state[1]);
      return null;
    }
  }
