// Stand-in for OkGo 3.x's HttpMethod: the HTTP verbs.
package com.lzy.okgo.model;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
