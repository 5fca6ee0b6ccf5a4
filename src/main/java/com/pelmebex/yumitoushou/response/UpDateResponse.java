package com.pelmebex.yumitoushou.response;

public class UpDateResponse {
}
