package com.pelmebex.yumitoushou.entity;

public class FunctionBackDTO {
}
