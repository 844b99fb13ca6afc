package io.dravoza.dna.schemas;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class P2PProtocolMessages {
    private P2PProtocolMessages() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface HeartbeatOrBuilder extends MessageLiteOrBuilder {
        MessageLite getDefaultInstanceForType();

        boolean isInitialized();

        long getTrack();
    }

    public static final class Heartbeat extends GeneratedMessageLite<Heartbeat, Heartbeat.Builder> implements HeartbeatOrBuilder {
        private static final Heartbeat DEFAULT_INSTANCE = new Heartbeat();
        private static volatile Parser<Heartbeat> PARSER;
        public static final int TRACK_FIELD_NUMBER = 1;
        private long track_;

        static {
            GeneratedMessageLite.registerDefaultInstance(Heartbeat.class, DEFAULT_INSTANCE);
        }

        private Heartbeat() {
        }

        public long getTrack() {
            return this.track_;
        }

        private void setTrack(long value) {
            this.track_ = value;
        }

        private void clearTrack() {
            this.track_ = 0;
        }

        public static Heartbeat parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Heartbeat parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Heartbeat parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Heartbeat parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Heartbeat parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Heartbeat parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Heartbeat parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Heartbeat parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Heartbeat parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Heartbeat parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Heartbeat parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Heartbeat parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Heartbeat prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Heartbeat();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"track_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003", objects);
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    Parser<Heartbeat> tmpPARSER = PARSER;
                    if (tmpPARSER == null) {
                        synchronized (Heartbeat.class) {
                            tmpPARSER = PARSER;
                            if (tmpPARSER == null) {
                                tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpPARSER;
                            }
                        }
                    }
                    return tmpPARSER;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Heartbeat getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Heartbeat> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Heartbeat, Builder> implements HeartbeatOrBuilder {
            private Builder() {
                super(Heartbeat.DEFAULT_INSTANCE);
            }

            public long getTrack() {
                return ((Heartbeat) this.instance).getTrack();
            }

            public Builder setTrack(long value) {
                copyOnWrite();
                ((Heartbeat) this.instance).setTrack(value);
                return this;
            }

            public Builder clearTrack() {
                copyOnWrite();
                ((Heartbeat) this.instance).clearTrack();
                return this;
            }
        }
    }

    public interface InfoOrBuilder extends MessageLiteOrBuilder {
        String getAnalyticsToken();

        ByteString getAnalyticsTokenBytes();

        MessageLite getDefaultInstanceForType();

        ByteString getP2PProtocolVersion();

        String getPlatform();

        ByteString getPlatformBytes();

        String getProperty();

        ByteString getPropertyBytes();

        String getUaName();

        ByteString getUaNameBytes();

        String getUaOs();

        ByteString getUaOsBytes();

        boolean isInitialized();
    }

    public static final class Info extends GeneratedMessageLite<Info, Info.Builder> implements InfoOrBuilder {
        public static final int ANALYTICSTOKEN_FIELD_NUMBER = 5;
        private static final Info DEFAULT_INSTANCE = new Info();
        public static final int P2PPROTOCOLVERSION_FIELD_NUMBER = 6;
        private static volatile Parser<Info> PARSER = null;
        public static final int PLATFORM_FIELD_NUMBER = 1;
        public static final int PROPERTY_FIELD_NUMBER = 2;
        public static final int UANAME_FIELD_NUMBER = 3;
        public static final int UAOS_FIELD_NUMBER = 4;
        private String analyticsToken_ = "";
        private ByteString p2PProtocolVersion_ = ByteString.EMPTY;
        private String platform_ = "";
        private String property_ = "";
        private String uaName_ = "";
        private String uaOs_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(Info.class, DEFAULT_INSTANCE);
        }

        private Info() {
        }

        public String getPlatform() {
            return this.platform_;
        }

        public ByteString getPlatformBytes() {
            return ByteString.copyFromUtf8(this.platform_);
        }

        private void setPlatform(String value) {
            if (value != null) {
                this.platform_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearPlatform() {
            this.platform_ = getDefaultInstance().getPlatform();
        }

        private void setPlatformBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.platform_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getProperty() {
            return this.property_;
        }

        public ByteString getPropertyBytes() {
            return ByteString.copyFromUtf8(this.property_);
        }

        private void setProperty(String value) {
            if (value != null) {
                this.property_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearProperty() {
            this.property_ = getDefaultInstance().getProperty();
        }

        private void setPropertyBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.property_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getUaName() {
            return this.uaName_;
        }

        public ByteString getUaNameBytes() {
            return ByteString.copyFromUtf8(this.uaName_);
        }

        private void setUaName(String value) {
            if (value != null) {
                this.uaName_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearUaName() {
            this.uaName_ = getDefaultInstance().getUaName();
        }

        private void setUaNameBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.uaName_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getUaOs() {
            return this.uaOs_;
        }

        public ByteString getUaOsBytes() {
            return ByteString.copyFromUtf8(this.uaOs_);
        }

        private void setUaOs(String value) {
            if (value != null) {
                this.uaOs_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearUaOs() {
            this.uaOs_ = getDefaultInstance().getUaOs();
        }

        private void setUaOsBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.uaOs_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getAnalyticsToken() {
            return this.analyticsToken_;
        }

        public ByteString getAnalyticsTokenBytes() {
            return ByteString.copyFromUtf8(this.analyticsToken_);
        }

        private void setAnalyticsToken(String value) {
            if (value != null) {
                this.analyticsToken_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearAnalyticsToken() {
            this.analyticsToken_ = getDefaultInstance().getAnalyticsToken();
        }

        private void setAnalyticsTokenBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.analyticsToken_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public ByteString getP2PProtocolVersion() {
            return this.p2PProtocolVersion_;
        }

        private void setP2PProtocolVersion(ByteString value) {
            if (value != null) {
                this.p2PProtocolVersion_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearP2PProtocolVersion() {
            this.p2PProtocolVersion_ = getDefaultInstance().getP2PProtocolVersion();
        }

        public static Info parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Info parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Info parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Info parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Info parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Info parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Info parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Info parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Info parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Info parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Info parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Info parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Info prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Info();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"platform_", "property_", "uaName_", "uaOs_", "analyticsToken_", "p2PProtocolVersion_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\n", objects);
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    Parser<Info> tmpPARSER = PARSER;
                    if (tmpPARSER == null) {
                        synchronized (Info.class) {
                            tmpPARSER = PARSER;
                            if (tmpPARSER == null) {
                                tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpPARSER;
                            }
                        }
                    }
                    return tmpPARSER;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static Info getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Info> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Info, Builder> implements InfoOrBuilder {
            private Builder() {
                super(Info.DEFAULT_INSTANCE);
            }

            public String getPlatform() {
                return ((Info) this.instance).getPlatform();
            }

            public ByteString getPlatformBytes() {
                return ((Info) this.instance).getPlatformBytes();
            }

            public Builder setPlatform(String value) {
                copyOnWrite();
                ((Info) this.instance).setPlatform(value);
                return this;
            }

            public Builder clearPlatform() {
                copyOnWrite();
                ((Info) this.instance).clearPlatform();
                return this;
            }

            public Builder setPlatformBytes(ByteString value) {
                copyOnWrite();
                ((Info) this.instance).setPlatformBytes(value);
                return this;
            }

            public String getProperty() {
                return ((Info) this.instance).getProperty();
            }

            public ByteString getPropertyBytes() {
                return ((Info) this.instance).getPropertyBytes();
            }

            public Builder setProperty(String value) {
                copyOnWrite();
                ((Info) this.instance).setProperty(value);
                return this;
            }

            public Builder clearProperty() {
                copyOnWrite();
                ((Info) this.instance).clearProperty();
                return this;
            }

            public Builder setPropertyBytes(ByteString value) {
                copyOnWrite();
                ((Info) this.instance).setPropertyBytes(value);
                return this;
            }

            public String getUaName() {
                return ((Info) this.instance).getUaName();
            }

            public ByteString getUaNameBytes() {
                return ((Info) this.instance).getUaNameBytes();
            }

            public Builder setUaName(String value) {
                copyOnWrite();
                ((Info) this.instance).setUaName(value);
                return this;
            }

            public Builder clearUaName() {
                copyOnWrite();
                ((Info) this.instance).clearUaName();
                return this;
            }

            public Builder setUaNameBytes(ByteString value) {
                copyOnWrite();
                ((Info) this.instance).setUaNameBytes(value);
                return this;
            }

            public String getUaOs() {
                return ((Info) this.instance).getUaOs();
            }

            public ByteString getUaOsBytes() {
                return ((Info) this.instance).getUaOsBytes();
            }

            public Builder setUaOs(String value) {
                copyOnWrite();
                ((Info) this.instance).setUaOs(value);
                return this;
            }

            public Builder clearUaOs() {
                copyOnWrite();
                ((Info) this.instance).clearUaOs();
                return this;
            }

            public Builder setUaOsBytes(ByteString value) {
                copyOnWrite();
                ((Info) this.instance).setUaOsBytes(value);
                return this;
            }

            public String getAnalyticsToken() {
                return ((Info) this.instance).getAnalyticsToken();
            }

            public ByteString getAnalyticsTokenBytes() {
                return ((Info) this.instance).getAnalyticsTokenBytes();
            }

            public Builder setAnalyticsToken(String value) {
                copyOnWrite();
                ((Info) this.instance).setAnalyticsToken(value);
                return this;
            }

            public Builder clearAnalyticsToken() {
                copyOnWrite();
                ((Info) this.instance).clearAnalyticsToken();
                return this;
            }

            public Builder setAnalyticsTokenBytes(ByteString value) {
                copyOnWrite();
                ((Info) this.instance).setAnalyticsTokenBytes(value);
                return this;
            }

            public ByteString getP2PProtocolVersion() {
                return ((Info) this.instance).getP2PProtocolVersion();
            }

            public Builder setP2PProtocolVersion(ByteString value) {
                copyOnWrite();
                ((Info) this.instance).setP2PProtocolVersion(value);
                return this;
            }

            public Builder clearP2PProtocolVersion() {
                copyOnWrite();
                ((Info) this.instance).clearP2PProtocolVersion();
                return this;
            }
        }
    }

    public interface SegmentInfoOrBuilder extends MessageLiteOrBuilder {
        MessageLite getDefaultInstanceForType();

        int getHash();

        boolean getIsTrusted();

        long getSegment();

        int getSize();

        long getTrack();

        boolean isInitialized();
    }

    public static final class SegmentInfo extends GeneratedMessageLite<SegmentInfo, SegmentInfo.Builder> implements SegmentInfoOrBuilder {
        private static final SegmentInfo DEFAULT_INSTANCE = new SegmentInfo();
        public static final int HASH_FIELD_NUMBER = 4;
        public static final int ISTRUSTED_FIELD_NUMBER = 5;
        private static volatile Parser<SegmentInfo> PARSER = null;
        public static final int SEGMENT_FIELD_NUMBER = 2;
        public static final int SIZE_FIELD_NUMBER = 3;
        public static final int TRACK_FIELD_NUMBER = 1;
        private int hash_;
        private boolean isTrusted_;
        private long segment_;
        private int size_;
        private long track_;

        static {
            GeneratedMessageLite.registerDefaultInstance(SegmentInfo.class, DEFAULT_INSTANCE);
        }

        private SegmentInfo() {
        }

        public long getTrack() {
            return this.track_;
        }

        private void setTrack(long value) {
            this.track_ = value;
        }

        private void clearTrack() {
            this.track_ = 0;
        }

        public long getSegment() {
            return this.segment_;
        }

        private void setSegment(long value) {
            this.segment_ = value;
        }

        private void clearSegment() {
            this.segment_ = 0;
        }

        public int getSize() {
            return this.size_;
        }

        private void setSize(int value) {
            this.size_ = value;
        }

        private void clearSize() {
            this.size_ = 0;
        }

        public int getHash() {
            return this.hash_;
        }

        private void setHash(int value) {
            this.hash_ = value;
        }

        private void clearHash() {
            this.hash_ = 0;
        }

        public boolean getIsTrusted() {
            return this.isTrusted_;
        }

        private void setIsTrusted(boolean value) {
            this.isTrusted_ = value;
        }

        private void clearIsTrusted() {
            this.isTrusted_ = false;
        }

        public static SegmentInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SegmentInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SegmentInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SegmentInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SegmentInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SegmentInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SegmentInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SegmentInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SegmentInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SegmentInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SegmentInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SegmentInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(SegmentInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SegmentInfo();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"track_", "segment_", "size_", "hash_", "isTrusted_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0003\u0002\u0003\u0003\u000b\u0004\r\u0005\u0007", objects);
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    Parser<SegmentInfo> tmpPARSER = PARSER;
                    if (tmpPARSER == null) {
                        synchronized (SegmentInfo.class) {
                            tmpPARSER = PARSER;
                            if (tmpPARSER == null) {
                                tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpPARSER;
                            }
                        }
                    }
                    return tmpPARSER;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static SegmentInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SegmentInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SegmentInfo, Builder> implements SegmentInfoOrBuilder {
            private Builder() {
                super(SegmentInfo.DEFAULT_INSTANCE);
            }

            public long getTrack() {
                return ((SegmentInfo) this.instance).getTrack();
            }

            public Builder setTrack(long value) {
                copyOnWrite();
                ((SegmentInfo) this.instance).setTrack(value);
                return this;
            }

            public Builder clearTrack() {
                copyOnWrite();
                ((SegmentInfo) this.instance).clearTrack();
                return this;
            }

            public long getSegment() {
                return ((SegmentInfo) this.instance).getSegment();
            }

            public Builder setSegment(long value) {
                copyOnWrite();
                ((SegmentInfo) this.instance).setSegment(value);
                return this;
            }

            public Builder clearSegment() {
                copyOnWrite();
                ((SegmentInfo) this.instance).clearSegment();
                return this;
            }

            public int getSize() {
                return ((SegmentInfo) this.instance).getSize();
            }

            public Builder setSize(int value) {
                copyOnWrite();
                ((SegmentInfo) this.instance).setSize(value);
                return this;
            }

            public Builder clearSize() {
                copyOnWrite();
                ((SegmentInfo) this.instance).clearSize();
                return this;
            }

            public int getHash() {
                return ((SegmentInfo) this.instance).getHash();
            }

            public Builder setHash(int value) {
                copyOnWrite();
                ((SegmentInfo) this.instance).setHash(value);
                return this;
            }

            public Builder clearHash() {
                copyOnWrite();
                ((SegmentInfo) this.instance).clearHash();
                return this;
            }

            public boolean getIsTrusted() {
                return ((SegmentInfo) this.instance).getIsTrusted();
            }

            public Builder setIsTrusted(boolean value) {
                copyOnWrite();
                ((SegmentInfo) this.instance).setIsTrusted(value);
                return this;
            }

            public Builder clearIsTrusted() {
                copyOnWrite();
                ((SegmentInfo) this.instance).clearIsTrusted();
                return this;
            }
        }
    }

    public interface HasSegmentRequestOrBuilder extends MessageLiteOrBuilder {
        MessageLite getDefaultInstanceForType();

        long getSegment();

        long getTrack();

        boolean isInitialized();
    }

    public static final class HasSegmentRequest extends GeneratedMessageLite<HasSegmentRequest, HasSegmentRequest.Builder> implements HasSegmentRequestOrBuilder {
        private static final HasSegmentRequest DEFAULT_INSTANCE = new HasSegmentRequest();
        private static volatile Parser<HasSegmentRequest> PARSER = null;
        public static final int SEGMENT_FIELD_NUMBER = 2;
        public static final int TRACK_FIELD_NUMBER = 1;
        private long segment_;
        private long track_;

        static {
            GeneratedMessageLite.registerDefaultInstance(HasSegmentRequest.class, DEFAULT_INSTANCE);
        }

        private HasSegmentRequest() {
        }

        public long getTrack() {
            return this.track_;
        }

        private void setTrack(long value) {
            this.track_ = value;
        }

        private void clearTrack() {
            this.track_ = 0;
        }

        public long getSegment() {
            return this.segment_;
        }

        private void setSegment(long value) {
            this.segment_ = value;
        }

        private void clearSegment() {
            this.segment_ = 0;
        }

        public static HasSegmentRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HasSegmentRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HasSegmentRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HasSegmentRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HasSegmentRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HasSegmentRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HasSegmentRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HasSegmentRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HasSegmentRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static HasSegmentRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HasSegmentRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HasSegmentRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(HasSegmentRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new HasSegmentRequest();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"track_", "segment_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002\u0003", objects);
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    Parser<HasSegmentRequest> tmpPARSER = PARSER;
                    if (tmpPARSER == null) {
                        synchronized (HasSegmentRequest.class) {
                            tmpPARSER = PARSER;
                            if (tmpPARSER == null) {
                                tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpPARSER;
                            }
                        }
                    }
                    return tmpPARSER;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static HasSegmentRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HasSegmentRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<HasSegmentRequest, Builder> implements HasSegmentRequestOrBuilder {
            private Builder() {
                super(HasSegmentRequest.DEFAULT_INSTANCE);
            }

            public long getTrack() {
                return ((HasSegmentRequest) this.instance).getTrack();
            }

            public Builder setTrack(long value) {
                copyOnWrite();
                ((HasSegmentRequest) this.instance).setTrack(value);
                return this;
            }

            public Builder clearTrack() {
                copyOnWrite();
                ((HasSegmentRequest) this.instance).clearTrack();
                return this;
            }

            public long getSegment() {
                return ((HasSegmentRequest) this.instance).getSegment();
            }

            public Builder setSegment(long value) {
                copyOnWrite();
                ((HasSegmentRequest) this.instance).setSegment(value);
                return this;
            }

            public Builder clearSegment() {
                copyOnWrite();
                ((HasSegmentRequest) this.instance).clearSegment();
                return this;
            }
        }
    }

    public interface HasSegmentAnswerOrBuilder extends MessageLiteOrBuilder {
        MessageLite getDefaultInstanceForType();

        boolean getIsPushed();

        SegmentInfo getSegmentInfo();

        boolean hasSegmentInfo();

        boolean isInitialized();
    }

    public static final class HasSegmentAnswer extends GeneratedMessageLite<HasSegmentAnswer, HasSegmentAnswer.Builder> implements HasSegmentAnswerOrBuilder {
        private static final HasSegmentAnswer DEFAULT_INSTANCE = new HasSegmentAnswer();
        public static final int ISPUSHED_FIELD_NUMBER = 2;
        private static volatile Parser<HasSegmentAnswer> PARSER = null;
        public static final int SEGMENTINFO_FIELD_NUMBER = 1;
        private boolean isPushed_;
        private SegmentInfo segmentInfo_;

        static {
            GeneratedMessageLite.registerDefaultInstance(HasSegmentAnswer.class, DEFAULT_INSTANCE);
        }

        private HasSegmentAnswer() {
        }

        public boolean hasSegmentInfo() {
            return this.segmentInfo_ != null;
        }

        public SegmentInfo getSegmentInfo() {
            SegmentInfo segmentInfo = this.segmentInfo_;
            return segmentInfo == null ? SegmentInfo.getDefaultInstance() : segmentInfo;
        }

        private void setSegmentInfo(SegmentInfo value) {
            if (value != null) {
                this.segmentInfo_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void mergeSegmentInfo(SegmentInfo value) {
            if (value != null) {
                SegmentInfo segmentInfo = this.segmentInfo_;
                if (segmentInfo == null || segmentInfo == SegmentInfo.getDefaultInstance()) {
                    this.segmentInfo_ = value;
                    return;
                }
                this.segmentInfo_ = SegmentInfo.newBuilder(this.segmentInfo_).mergeFrom(value).buildPartial();
                return;
            }
            throw new NullPointerException();
        }

        private void clearSegmentInfo() {
            this.segmentInfo_ = null;
        }

        public boolean getIsPushed() {
            return this.isPushed_;
        }

        private void setIsPushed(boolean value) {
            this.isPushed_ = value;
        }

        private void clearIsPushed() {
            this.isPushed_ = false;
        }

        public static HasSegmentAnswer parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HasSegmentAnswer parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HasSegmentAnswer parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HasSegmentAnswer parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HasSegmentAnswer parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HasSegmentAnswer parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HasSegmentAnswer parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HasSegmentAnswer parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HasSegmentAnswer parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static HasSegmentAnswer parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HasSegmentAnswer parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HasSegmentAnswer parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(HasSegmentAnswer prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new HasSegmentAnswer();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"segmentInfo_", "isPushed_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0007", objects);
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    Parser<HasSegmentAnswer> tmpPARSER = PARSER;
                    if (tmpPARSER == null) {
                        synchronized (HasSegmentAnswer.class) {
                            tmpPARSER = PARSER;
                            if (tmpPARSER == null) {
                                tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpPARSER;
                            }
                        }
                    }
                    return tmpPARSER;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static HasSegmentAnswer getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HasSegmentAnswer> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<HasSegmentAnswer, Builder> implements HasSegmentAnswerOrBuilder {
            private Builder() {
                super(HasSegmentAnswer.DEFAULT_INSTANCE);
            }

            public boolean hasSegmentInfo() {
                return ((HasSegmentAnswer) this.instance).hasSegmentInfo();
            }

            public SegmentInfo getSegmentInfo() {
                return ((HasSegmentAnswer) this.instance).getSegmentInfo();
            }

            public Builder setSegmentInfo(SegmentInfo value) {
                copyOnWrite();
                ((HasSegmentAnswer) this.instance).setSegmentInfo(value);
                return this;
            }

            public Builder setSegmentInfo(SegmentInfo.Builder builderForValue) {
                copyOnWrite();
                ((HasSegmentAnswer) this.instance).setSegmentInfo(builderForValue.build());
                return this;
            }

            public Builder mergeSegmentInfo(SegmentInfo value) {
                copyOnWrite();
                ((HasSegmentAnswer) this.instance).mergeSegmentInfo(value);
                return this;
            }

            public Builder clearSegmentInfo() {
                copyOnWrite();
                ((HasSegmentAnswer) this.instance).clearSegmentInfo();
                return this;
            }

            public boolean getIsPushed() {
                return ((HasSegmentAnswer) this.instance).getIsPushed();
            }

            public Builder setIsPushed(boolean value) {
                copyOnWrite();
                ((HasSegmentAnswer) this.instance).setIsPushed(value);
                return this;
            }

            public Builder clearIsPushed() {
                copyOnWrite();
                ((HasSegmentAnswer) this.instance).clearIsPushed();
                return this;
            }
        }
    }

    public interface ChunksRequestOrBuilder extends MessageLiteOrBuilder {
        String getChunkBatch();

        ByteString getChunkBatchBytes();

        MessageLite getDefaultInstanceForType();

        boolean getIsSafe();

        int getRequestId();

        long getSegment();

        long getTrack();

        boolean isInitialized();
    }

    public static final class ChunksRequest extends GeneratedMessageLite<ChunksRequest, ChunksRequest.Builder> implements ChunksRequestOrBuilder {
        public static final int CHUNKBATCH_FIELD_NUMBER = 4;
        private static final ChunksRequest DEFAULT_INSTANCE = new ChunksRequest();
        public static final int ISSAFE_FIELD_NUMBER = 5;
        private static volatile Parser<ChunksRequest> PARSER = null;
        public static final int REQUESTID_FIELD_NUMBER = 3;
        public static final int SEGMENT_FIELD_NUMBER = 2;
        public static final int TRACK_FIELD_NUMBER = 1;
        private String chunkBatch_ = "";
        private boolean isSafe_;
        private int requestId_;
        private long segment_;
        private long track_;

        static {
            GeneratedMessageLite.registerDefaultInstance(ChunksRequest.class, DEFAULT_INSTANCE);
        }

        private ChunksRequest() {
        }

        public long getTrack() {
            return this.track_;
        }

        private void setTrack(long value) {
            this.track_ = value;
        }

        private void clearTrack() {
            this.track_ = 0;
        }

        public long getSegment() {
            return this.segment_;
        }

        private void setSegment(long value) {
            this.segment_ = value;
        }

        private void clearSegment() {
            this.segment_ = 0;
        }

        public int getRequestId() {
            return this.requestId_;
        }

        private void setRequestId(int value) {
            this.requestId_ = value;
        }

        private void clearRequestId() {
            this.requestId_ = 0;
        }

        public String getChunkBatch() {
            return this.chunkBatch_;
        }

        public ByteString getChunkBatchBytes() {
            return ByteString.copyFromUtf8(this.chunkBatch_);
        }

        private void setChunkBatch(String value) {
            if (value != null) {
                this.chunkBatch_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearChunkBatch() {
            this.chunkBatch_ = getDefaultInstance().getChunkBatch();
        }

        private void setChunkBatchBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.chunkBatch_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public boolean getIsSafe() {
            return this.isSafe_;
        }

        private void setIsSafe(boolean value) {
            this.isSafe_ = value;
        }

        private void clearIsSafe() {
            this.isSafe_ = false;
        }

        public static ChunksRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChunksRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChunksRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChunksRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChunksRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChunksRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChunksRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChunksRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChunksRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ChunksRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChunksRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChunksRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ChunksRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ChunksRequest();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"track_", "segment_", "requestId_", "chunkBatch_", "isSafe_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0003\u0002\u0003\u0003\u000b\u0004\u0208\u0005\u0007", objects);
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    Parser<ChunksRequest> tmpPARSER = PARSER;
                    if (tmpPARSER == null) {
                        synchronized (ChunksRequest.class) {
                            tmpPARSER = PARSER;
                            if (tmpPARSER == null) {
                                tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = tmpPARSER;
                            }
                        }
                    }
                    return tmpPARSER;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static ChunksRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ChunksRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ChunksRequest, Builder> implements ChunksRequestOrBuilder {
            private Builder() {
                super(ChunksRequest.DEFAULT_INSTANCE);
            }

            public long getTrack() {
                return ((ChunksRequest) this.instance).getTrack();
            }

            public Builder setTrack(long value) {
                copyOnWrite();
                ((ChunksRequest) this.instance).setTrack(value);
                return this;
            }

            public Builder clearTrack() {
                copyOnWrite();
                ((ChunksRequest) this.instance).clearTrack();
                return this;
            }

            public long getSegment() {
                return ((ChunksRequest) this.instance).getSegment();
            }

            public Builder setSegment(long value) {
                copyOnWrite();
                ((ChunksRequest) this.instance).setSegment(value);
                return this;
            }

            public Builder clearSegment() {
                copyOnWrite();
                ((ChunksRequest) this.instance).clearSegment();
                return this;
            }

            public int getRequestId() {
                return ((ChunksRequest) this.instance).getRequestId();
            }

            public Builder setRequestId(int value) {
                copyOnWrite();
                ((ChunksRequest) this.instance).setRequestId(value);
                return this;
            }

            public Builder clearRequestId() {
                copyOnWrite();
                ((ChunksRequest) this.instance).clearRequestId();
                return this;
            }

            public String getChunkBatch() {
                return ((ChunksRequest) this.instance).getChunkBatch();
            }

            public ByteString getChunkBatchBytes() {
                return ((ChunksRequest) this.instance).getChunkBatchBytes();
            }

            public Builder setChunkBatch(String value) {
                copyOnWrite();
                ((ChunksRequest) this.instance).setChunkBatch(value);
                return this;
            }

            public Builder clearChunkBatch() {
                copyOnWrite();
                ((ChunksRequest) this.instance).clearChunkBatch();
                return this;
            }

            public Builder setChunkBatchBytes(ByteString value) {
                copyOnWrite();
                ((ChunksRequest) this.instance).setChunkBatchBytes(value);
                return this;
            }

            public boolean getIsSafe() {
                return ((ChunksRequest) this.instance).getIsSafe();
            }

            public Builder setIsSafe(boolean value) {
                copyOnWrite();
                ((ChunksRequest) this.instance).setIsSafe(value);
                return this;
            }

            public Builder clearIsSafe() {
                copyOnWrite();
                ((ChunksRequest) this.instance).clearIsSafe();
                return this;
            }
        }
    }

    public enum MessageType implements Internal.EnumLite {
        CHUNK(0),
        INFO(1),
        HAS_SEGMENT_REQUEST(2),
        HAS_SEGMENT_ANSWER(3),
        CHUNKS_REQUEST(4),
        HEARTBEAT(5),
        CHUNK_MISSED(6),
        UNRECOGNIZED(-1);
        
        public static final int CHUNKS_REQUEST_VALUE = 4;
        public static final int CHUNK_MISSED_VALUE = 6;
        public static final int CHUNK_VALUE = 0;
        public static final int HAS_SEGMENT_ANSWER_VALUE = 3;
        public static final int HAS_SEGMENT_REQUEST_VALUE = 2;
        public static final int HEARTBEAT_VALUE = 5;
        public static final int INFO_VALUE = 1;
        private static final Internal.EnumLiteMap<MessageType> internalValueMap;
        private final int value;

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        @Deprecated
        public static MessageType valueOf(int value) {
            return forNumber(value);
        }

        public static MessageType forNumber(int value) {
            switch (value) {
                case 0:
                    return CHUNK;
                case 1:
                    return INFO;
                case 2:
                    return HAS_SEGMENT_REQUEST;
                case 3:
                    return HAS_SEGMENT_ANSWER;
                case 4:
                    return CHUNKS_REQUEST;
                case 5:
                    return HEARTBEAT;
                case 6:
                    return CHUNK_MISSED;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<MessageType> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return MessageTypeVerifier.INSTANCE;
        }

        private static final class MessageTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new MessageTypeVerifier();

            public boolean isInRange(int number) {
                return MessageType.forNumber(number) != null;
            }
        }

        static {
            Internal.EnumLiteMap<MessageType> valueMap = new Internal.EnumLiteMap<MessageType>() {
                public MessageType findValueByNumber(int number) {
                    return MessageType.forNumber(number);
                }
            };
            internalValueMap = valueMap;
        }

        private MessageType(int value) {
            this.value = value;
        }
    }
}
