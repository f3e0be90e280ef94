package com.garrilix.common.bean;

/**
 * The backend's answer to a request-type query (RequestTypeModel); its callers read no fields.
 */
public class BaseRequestModel {
}
