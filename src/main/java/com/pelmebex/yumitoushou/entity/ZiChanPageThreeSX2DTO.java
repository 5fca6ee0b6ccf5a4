package com.pelmebex.yumitoushou.entity;

public class ZiChanPageThreeSX2DTO {
}
