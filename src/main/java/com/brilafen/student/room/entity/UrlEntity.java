package com.brilafen.student.room.entity;

/**
 * Answer of the room link request (getWebUrl). Its only receiver passes it on unread.
 */
public class UrlEntity {
}
