package com.brilafen.mvp.model;

/**
 * MVP 模型基类: marker of every XContact.IModel.
 */
public interface IBaseModel {
}
