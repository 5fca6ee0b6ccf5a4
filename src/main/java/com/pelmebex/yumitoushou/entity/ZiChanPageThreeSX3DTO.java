package com.pelmebex.yumitoushou.entity;

public class ZiChanPageThreeSX3DTO {
}
