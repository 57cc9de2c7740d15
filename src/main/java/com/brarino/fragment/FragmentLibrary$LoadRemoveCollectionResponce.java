package com.brarino.fragment;
